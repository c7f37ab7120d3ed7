/*
 * One test for each library job of melvotra.util, then the rules the jobs rest on.
 */
package melvotra.util;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import org.jscience.physics.units.NonSI;
import org.jscience.physics.units.SI;

import melvotra.units.UnitDouble;

public class UtilJobsTest
{
	/**
	 * Recorder checks, inside each dispatch, what the Number channel carries: the added Integer 1,
	 * one change named "size", and none named "color".
	 */
	private static class Recorder implements IEventObserver
	{
		final List<IEventRecord<Number>> d_records = new ArrayList<IEventRecord<Number>>();
		int d_updates = 0;

		public void update(Events events)
		{
			d_updates++;
			// The Integer and Double reports both count as Number, so one record for Number holds
			// the addition and the "size" change.
			IEventRecord<Number> rec = events.getEvents(Number.class);
			assertTrue(rec.isModified());
			assertTrue(events.isChannelAffected(Number.class));
			d_records.add(rec);
			assertEquals(Arrays.asList(1), new ArrayList<Number>(rec.getAddedObjs()));
			assertEquals(1, rec.getChangedObjs("size").size());
			assertTrue(rec.getChangedObjs("color").isEmpty());
		}
	}

	@Test
	public void eventsAreDispatchedPerTypeOnceThePauseEnds()
	{
		Events events = new Events(false);
		Recorder rec = new Recorder();
		events.addObserver(rec);
		// While paused, reports are held: three reports follow, yet no observer update happens
		// until resume.
		events.pause();
		events.added(Integer.valueOf(1));
		events.changed(Double.valueOf(2.0), "size");
		// A String is not a Number, so this change does not show up in the Recorder's Number
		// record.
		events.changed("text");
		assertEquals(0, rec.d_updates);
		assertTrue(events.resume());
		// All held reports reach the observer in a single update.
		assertEquals(1, rec.d_updates);
		// after dispatch the channels are cleared
		assertFalse(events.isAffected(Number.class));
		assertTrue(events.getEvents(Integer.class, Integer.class).getAddedObjs().isEmpty());
	}

	@Test
	public void eventsNotListeningDropReportsUntilResumed()
	{
		Events events = new Events();
		// Pausing with false drops reports instead of holding them, so added returns false and the
		// report is gone.
		events.pause(false);
		assertFalse(events.added("lost"));
		events.resume();
		// Once resumed, a report fires at once and its channel is cleared straight away.
		assertTrue(events.added("kept"));
		assertFalse(events.isAffected(String.class)); // fired and cleared at once
	}

	@Test
	public void filterMgrResolvesBySupertypeAndCombines()
	{
		Events events = new Events();
		FilterMgr mgr = new FilterMgr(events);
		mgr.registerFilter(Number.class, Filters.reject((Number)1));
		// filter returning true means the object is filtered out: 1 is rejected, 2 passes.
		assertTrue(mgr.filter(1));
		assertFalse(mgr.filter(2));
		IObjectFilter<Number> rejectTwo = Filters.reject((Number)2);
		// A second filter for the same type combines with the first, so both 1 and 2 are rejected.
		mgr.registerFilter(Number.class, rejectTwo);
		assertTrue(mgr.filter(2));
		assertTrue(mgr.filter(1));
		// Removing rejectTwo leaves reject(1) in place, so 2 passes again.
		mgr.removeFilter(Number.class, rejectTwo);
		assertFalse(mgr.filter(2));
		mgr.filterAllOfType(Comparable.class);
		assertTrue(mgr.isFilteringAllOf(String.class));
		assertFalse(mgr.filter(3)); // Number's filter is found before Comparable's
		// reset drops every registered filter, so 1 passes too.
		mgr.reset();
		assertFalse(mgr.filter(1));
	}

	@Test
	public void filtersCombineInvertAndCompareByType()
	{
		IObjectFilter<Object> onlyAB = Filters.accept((Object)"a", "b");
		// shouldFilter is true for anything not listed: "b" is kept, "c" is dropped.
		assertFalse(onlyAB.shouldFilter("b"));
		assertTrue(onlyAB.shouldFilter("c"));
		assertTrue(Filters.invert(onlyAB).shouldFilter("a"));
		// accept with no elements returns the shared accept-none instance.
		assertSame(AcceptNoneFilter.INSTANCE, Filters.accept(new Object[0]));
		// Combining with accept-all returns the other filter itself.
		assertSame(onlyAB, Filters.combine(onlyAB, Filters.acceptAll()));
		TypeFilter<Object> numbers = new TypeFilter<Object>(Integer.class, Double.class);
		assertFalse(numbers.shouldFilter(1.5));
		assertTrue(numbers.shouldFilter("x"));
		// TypeFilter equality ignores the order in which the classes are given.
		assertEquals(numbers, new TypeFilter<Object>(Double.class, Integer.class));
	}

	@Test
	public void filteredViewsShowOnlyAcceptedElements()
	{
		List<Object> src = Arrays.<Object>asList(1, "a", 2, null, 3);
		// Only Integers are kept, then 2 is rejected: [1, 3]; size counts the view, not the
		// source.
		FilteredCollection<Integer> ints = new FilteredCollection<Integer>(src, Integer.class, Filters.reject(2));
		assertEquals(Arrays.asList(1, 3), new ArrayList<Integer>(ints));
		assertFalse(ints.contains(2));
		assertEquals(2, ints.size());
		// FilteredCollection2 has no type check, so the null element stays.
		FilteredCollection2<Object> noA = new FilteredCollection2<Object>(src, Filters.reject((Object)"a"));
		assertEquals(Arrays.asList(1, 2, null, 3), new ArrayList<Object>(noA));
		assertFalse(noA.contains("a"));
	}

	@Test
	public void setsBuildAndAppend()
	{
		assertEquals(3, Sets.fromArrayHS(1, 2, 2, 3).size());
		assertEquals(Arrays.asList(3, 1), new ArrayList<Integer>(Sets.fromArrayLHS(3, 1, 3)));
		// IHS compares by identity: two distinct "x" strings make two elements.
		assertEquals(2, Sets.fromArrayIHS(new String("x"), new String("x")).size());
		assertEquals(Sets.fromArrayHS(1, 2), Sets.appendHS(Sets.fromArrayHS(1), 2));
	}

	@Test
	public void globalParsesAndFormatsNumbersAndUnits() throws ParseException
	{
		UnitDouble threeM = Global.parseUnitDouble("3 m", SI.METER, Locale.US);
		assertEquals(3.0, threeM.getValue(SI.METER), 1e-12);
		UnitDouble twelveFt = Global.parseUnitDouble("12 ft", SI.METER, Locale.US);
		// 12 ft in metres: 12 × 0.3048 = 3.6576.
		assertEquals(3.6576, twelveFt.getValue(SI.METER), 1e-9);
		assertEquals(2.5, Global.parseDouble("2,5", Locale.GERMANY), 0);
		// A leading plus and a signed exponent are accepted: 1.5 × 10^3 = 1500.
		assertEquals(1500.0, Global.parseDouble("+1.5e+3", Locale.US), 0);
		assertEquals(1.0, Global.parseUnitDouble("1", null, Locale.US).getValueNoUnit(), 0);
		// A blank input yields null rather than a ParseException.
		assertNull(Global.parseUnitDouble(" ", null, Locale.US));
		Locale old = Locale.getDefault();
		// format follows the default locale, so US is set here and the old locale is restored in
		// finally.
		Locale.setDefault(Locale.US);
		try
		{
			assertEquals("0.333333", Global.format(1.0 / 3));
			// The value is shown in the unit it was parsed in, not converted to metres.
			assertEquals("12 ft", Global.format(twelveFt));
		}
		finally
		{
			Locale.setDefault(old);
		}
	}

	@Test
	public void globalRejectsBadNumbersAndUnits()
	{
		// A null second entry means no target unit and a message containing "Un"; "m" means a
		// metre target, and seconds must be reported as incompatible.
		String[][] cases = { { "12abc", null }, { "3 parsec-ish", null }, { "3 s", "m" } };
		for (String[] c : cases)
		{
			try
			{
				Global.parseUnitDouble(c[0], c[1] == null ? null : SI.METER, Locale.US);
				fail(c[0]);
			}
			catch (ParseException ex)
			{
				assertTrue(ex.getMessage(), ex.getMessage().contains(c[1] == null ? "Un" : "incompatible"));
			}
		}
		assertNotNull(NonSI.FOOT);
	}
}
