/*
 * The library job of TeciComponentProxy: a component delegates its enabled state and filter to it.
 */
package melvotra.gui;

import static org.junit.Assert.*;

import org.junit.Test;

import melvotra.util.Filters;
import melvotra.util.IObjectFilter;

public class TeciComponentProxyTest
{
	/**
	 * Comp forwards all state to its proxy and only counts updateEnabled calls, so the test can
	 * see how many updates each change causes.
	 */
	private static class Comp implements ITeciComponent
	{
		final TeciComponentProxy d_proxy = new TeciComponentProxy(this);
		int d_updates = 0;

		public boolean isModified() { return d_proxy.isModified(); }
		public void setModified(boolean modified) { d_proxy.setModified(modified); }
		public void setEnabled(boolean enabled) { d_proxy.setEnabled(enabled); }
		public boolean isEnabledSet() { return d_proxy.isEnabledSet(); }
		public boolean isEnabled() { return d_proxy.isEnabled(); }
		public void setEnabledFilter(IObjectFilter<ITeciComponent> filter) { d_proxy.setEnabledFilter(filter); }
		public IObjectFilter<ITeciComponent> getEnabledFilter() { return d_proxy.getEnabledFilter(); }
		public void updateEnabled() { d_updates++; }
	}

	@Test
	public void enabledIsFlagAndFilterWithOneUpdatePerChange()
	{
		Comp c = new Comp();
		assertTrue(c.isEnabled());
		// Setting enabled to the value it already has causes no update: the count stays 0.
		c.setEnabled(true);
		assertEquals(0, c.d_updates);

		IObjectFilter<ITeciComponent> none = Filters.acceptNone();
		c.setEnabledFilter(none);
		// Setting the same filter a second time is no change, so the count is still 1 after both
		// calls.
		c.setEnabledFilter(none);
		assertEquals(1, c.d_updates);
		assertTrue(c.isEnabledSet());
		// The flag is still true, but the accept-none filter alone makes the component disabled.
		assertFalse(c.isEnabled());

		c.setEnabledFilter(Filters.<ITeciComponent>acceptAll());
		c.setEnabled(false);
		// A new filter and a flag change are two changes, taking the count from 1 to 3; the flag
		// being false now disables the component although the filter accepts all.
		assertEquals(3, c.d_updates);
		assertFalse(c.isEnabled());
	}
}
