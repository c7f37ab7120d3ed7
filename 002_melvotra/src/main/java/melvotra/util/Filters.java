/*
 * Builds IObjectFilter instances whose shouldFilter returns true for a value that must be dropped
 * and false for one that passes. The factories choose a shape by input size: an empty set of
 * values collapses to the shared accept-all or reject-all instance, one value becomes a single
 * equality test, and more become a collection lookup. combine, invert, cache and flatten then wrap
 * or restructure those filters, spotting the shared constants and the compound types by class or
 * identity so they can short-circuit or unwrap them. Every filter class here defines equals and
 * hashCode, and the collection and compound ones ignore element order.
 */
package melvotra.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Factory methods and implementations for building and combining {@link IObjectFilter}s.
 *
 */
public class Filters
{
	/**
	 * @see #reject(Object)
	 */
	public static <T> IObjectFilter<T> exclude(T toExclude)
	{
		return Filters.reject(toExclude);
	}

	/**
	 * @see #reject(Object[])
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> exclude(T ... toExclude)
	{
		return Filters.reject(toExclude);
	}

	/**
	 * @see #reject(Collection)
	 */
	public static <T> IObjectFilter<T> exclude(Collection<T> toExclude)
	{
		return Filters.reject(toExclude);
	}

	/**
	 * @see #rejectAll()
	 */
	public static <T> IObjectFilter<T> acceptNone()
	{
		return Filters.rejectAll();
	}

	/**
	 * Equivalent to {@link #rejectAll()}
	 */
	public static <T> IObjectFilter<T> acceptNone(Class<T> cls)
	{
		return Filters.rejectAll(cls);
	}

	/**
	 * @see #reject(Object)
	 */
	public static <T> IObjectFilter<T> acceptNone(T toExclude)
	{
		// Unlike acceptNone(), this rejects only values equal to toExclude and lets every other
		// value through; the Collection overload below likewise rejects only the listed values.
		return Filters.reject(toExclude);
	}

	/**
	 * @see #reject(Collection)
	 */
	public static <T> IObjectFilter<T> acceptNone(Collection<T> toExclude)
	{
		return Filters.reject(toExclude);
	}

	/**
	 * @see #accept(Object)
	 */
	public static <T> IObjectFilter<T> acceptOnly(T toInclude)
	{
		return Filters.accept(toInclude);
	}

	/**
	 * @see #accept(Object[])
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> acceptOnly(T ... toInclude)
	{
		return Filters.accept(toInclude);
	}

	/**
	 * @see #accept(Collection)
	 */
	public static <T> IObjectFilter<T> acceptOnly(Collection<T> toInclude)
	{
		return Filters.accept(toInclude);
	}

	/**
	 * @see #acceptNone(Object)
	 */
	public static <T> IObjectFilter<T> reject(T value)
	{
		return new ExcludeOne<T>(value);
	}

	/**
	 * @see #exclude(Object[])
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> reject(T ... values)
	{
		// A lone value goes straight to ExcludeOne. Otherwise up to four values are wrapped as a
		// fixed-size list view of the varargs array, searched linearly, and five or more are
		// copied into a HashSet. For example, reject(a, b, c) yields ExcludeMultiple over a
		// three-element list, while an empty call reaches reject(Collection) with size 0 and
		// returns acceptAll().
		return values.length == 1 ? Filters.reject(values[0])
							 :
							 Filters.reject(values.length < 5 ? Arrays.asList(values) : Sets.fromArrayHS(values));
	}

	/**
	 * @see #acceptNone(Collection)
	 */
	public static <T> IObjectFilter<T> reject(Collection<T> values)
	{
		// With two or more elements the filter keeps the given collection itself, not a copy, so
		// later changes to values change what is rejected; an empty collection rejects nothing,
		// giving the shared accept-all filter.
		int size = values.size();
		if (size == 0)
		{
			return Filters.acceptAll();
		}
		else if (size == 1)
		{
			return new ExcludeOne<T>(values.iterator().next());
		}
		else
		{
			return new ExcludeMultiple<T>(values);
		}
	}

	/**
	 * @see #reject(Collection)
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> reject(Collection<?> toExclude, Class<T> cls)
	{
		// Same size-based choice as reject(Collection); the cast to Collection<T> is unchecked, so
		// no element is type-checked.
		int size = toExclude.size();
		if (size == 0)
		{
			return Filters.acceptAll();
		}
		else if (size == 1)
		{
			return new ExcludeOne<T>(toExclude.iterator().next());
		}
		else
		{
			return new ExcludeMultiple<T>((Collection<T>)toExclude);
		}
	}

	/**
	 * @see #acceptOnly(Object)
	 */
	public static <T> IObjectFilter<T> accept(T toInclude)
	{
		return new AcceptOnlyOne<T>(toInclude);
	}

	/**
	 * @see #acceptOnly(Object[])
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> accept(T ... toInclude)
	{
		// Zero to four values become a list view and five or more a HashSet before the Collection
		// overload picks the filter, so accept() with no arguments returns rejectAll() and
		// accept(a) returns AcceptOnlyOne(a).
		return Filters.accept(toInclude.length < 5 ? Arrays.asList(toInclude) : Sets.fromArrayHS(toInclude));
	}

	/**
	 * @see #acceptOnly(Collection)
	 */
	public static <T> IObjectFilter<T> accept(Collection<T> toInclude)
	{
		// Mirror of reject(Collection): no values means nothing passes, one value means an
		// equality test, and two or more keep the collection itself for contains lookups.
		int size = toInclude.size();
		if (size == 0)
		{
			return Filters.rejectAll();
		}
		else if (size == 1)
		{
			return new AcceptOnlyOne<T>(toInclude.iterator().next());
		}
		else
		{
			return new AcceptOnlyMultiple<T>(toInclude);
		}
	}

	/**
	 * @see #accept(Collection)
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> accept(Collection<?> toInclude, Class<T> cls)
	{
		int size = toInclude.size();
		if (size == 0)
		{
			return Filters.rejectAll();
		}
		else if (size == 1)
		{
			return new AcceptOnlyOne<T>(toInclude.iterator().next());
		}
		else
		{
			return new AcceptOnlyMultiple<T>((Collection<T>)toInclude);
		}
	}

	/**
	 * Wraps a filter inside an {@link InvertFilter}, or unwraps it if it already is one.
	 *
	 */
	public static <T> IObjectFilter<T> invert(IObjectFilter<T> mask)
	{
		// Unwrapping instead of wrapping twice means invert(invert(f)) returns f itself, so the
		// result stays equal to, and as cheap as, the original.
		if (mask instanceof InvertFilter)
		{
			return ((InvertFilter<T>)mask).filter;
		}
		return new InvertFilter<T>(mask);
	}

	/**
	 * @see AcceptNoneFilter
	 */
	public static <T> IObjectFilter<T> rejectAll()
	{
		return AcceptNoneFilter.INSTANCE;
	}

	/**
	 * Equivalent to {@link #rejectAll()}
	 */
	public static <T> IObjectFilter<T> rejectAll(Class<T> cls)
	{
		return AcceptNoneFilter.INSTANCE;
	}

	/**
	 * @see AcceptAllFilter
	 */
	public static <T> IObjectFilter<T> acceptAll()
	{
		return AcceptAllFilter.INSTANCE;
	}

	/**
	 * Equivalent to {@link #acceptAll()}
	 */
	public static <T> IObjectFilter<T> acceptAll(Class<T> cls)
	{
		return AcceptAllFilter.INSTANCE;
	}

	/**
	 * Combines the two filters into one using the {@link Logic#ACCEPT_ALL} logic.
	 *
	 * @see #combine(IObjectFilter, IObjectFilter, Logic)
	 */

	public static <T> IObjectFilter<T> combine(IObjectFilter<T> f1, IObjectFilter<T> f2)
	{
		return Filters.combine(f1, f2, Logic.ACCEPT_ALL);
	}

	/**
	 * Combines the two filters into one using the specified logic type. If one of the two filters is an instance of {@link AcceptAllFilter}
	 * or {@link AcceptNoneFilter} special handling will be used.
	 *
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> combine(IObjectFilter<T> f1, IObjectFilter<T> f2, Logic logic)
	{
		// Identical filters, including two nulls, return the first unchanged; a single null is
		// treated as absent, so combine(null, f) is f.
		if (f1 == f2)
		{
			return f1;
		}
		else if (f1 == null)
		{
			return f2;
		}
		else if (f2 == null)
		{
			return f1;
		}

		// With ACCEPT_ALL a value passes only if both pass, so accept-all is neutral and
		// reject-all dominates; with ACCEPT_ANY a value passes if either passes, so the roles
		// swap. Example: combine(acceptAll(), f, ACCEPT_ANY) returns the accept-all filter without
		// ever consulting f.
		if (f1 instanceof AcceptAllFilter)
		{
			if (logic == Logic.ACCEPT_ALL)
			{
				return f2;
			}
			return f1;
		}
		else if (f1 instanceof AcceptNoneFilter)
		{
			if (logic == Logic.ACCEPT_ALL)
			{
				return f1;
			}
			return f2;
		}
		else if (f2 instanceof AcceptAllFilter)
		{
			if (logic == Logic.ACCEPT_ALL)
			{
				return f1;
			}
			return f2;
		}
		else if (f2 instanceof AcceptNoneFilter)
		{
			if (logic == Logic.ACCEPT_ALL)
			{
				return f2;
			}
			return f1;
		}
		else
		{
			return new CompoundFilter<T>(f1, f2, logic);
		}
	}

	public static <T> IObjectFilter<T> combine(Logic logic, IObjectFilter<T> ... filters)
	{
		return Filters.combine(logic, Arrays.asList(filters));
	}

	public static <T> IObjectFilter<T> combine(Logic logic, Collection<? extends IObjectFilter<T>> filters)
	{
		// Folds left to right, ((f1 op f2) op f3) and so on, through the two-filter combine, so
		// its constant and null shortcuts apply at each step; an empty collection gives accept-all
		// and a single filter is returned as is.
		int size = filters.size();
		if (size == 0)
		{
			return Filters.acceptAll();
		}
		else if (size == 1)
		{
			return filters.iterator().next();
		}
		else
		{
			Iterator<? extends IObjectFilter<T>> itr = filters.iterator();

			IObjectFilter<T> mask = itr.next();
			while (itr.hasNext())
			{
				mask = Filters.combine(mask, itr.next(), logic);

				// Once the result collapses to accept-all or reject-all, further filters cannot change it
				if (mask == Filters.acceptAll() || mask == Filters.<T>rejectAll())
				{
					break;
				}
			}

			return mask;
		}
	}

	/**
	 * If <tt>filter</tt> does not imply an "Accept nothing" or "Accept anything" rule then a wrapper that caches all filter evaluations
	 * of <tt>filter</tt> is returned; otherwise <tt>filter</tt> itself is returned.
	 */
	public static <T> IObjectFilter<T> cache(IObjectFilter<T> filter)
	{
		// Constant filters come back unwrapped since their result never depends on the value.
		if (filter instanceof AcceptAllFilter || filter instanceof AcceptNoneFilter)
		{
			return filter;
		}
		else
		{
			return new CachedFilter<T>(filter);
		}
	}

	/**
	 * Collapses nested compound filters that share the same logic into a single {@link MultiCompoundFilter}.
	 */
	@SuppressWarnings("unchecked")
	public static <T> IObjectFilter<T> flatten(IObjectFilter<T> filter)
	{
		// Example: CompoundFilter(A, CompoundFilter(B, C, ALL), ALL) becomes
		// MultiCompoundFilter[A, B, C] with ALL, while a nested compound using the other logic
		// stays one element after being flattened itself.
		if (filter instanceof CompoundFilter)
		{
			CompoundFilter<T> compound = (CompoundFilter<T>)filter;
			List<IObjectFilter<? super T>> filters = new ArrayList<IObjectFilter<? super T>>();

			Filters.merge(compound.logic, compound.f1, filters);
			Filters.merge(compound.logic, compound.f2, filters);

			// If merging unfolded nothing and both children came back as the very same objects,
			// the original compound is returned rather than an equivalent copy.
			if (filters.size() == 2 && filters.get(0) == compound.f1 && filters.get(1) == compound.f2)
			{
				return filter;
			}

			return new MultiCompoundFilter<T>(filters.toArray(new IObjectFilter[filters.size()]), compound.logic);
		}
		return filter;
	}

	@SuppressWarnings("unchecked")
	private static <T> void merge(Logic logic, IObjectFilter<? super T> filter, List<IObjectFilter<? super T>> list)
	{
		// Recurses only into compounds whose logic matches, because nested operations of one kind
		// can be regrouped freely while a mix of the two cannot; anything else is flattened on its
		// own and appended in order.
		if (filter instanceof CompoundFilter && ((CompoundFilter<? super T>)filter).logic == logic)
		{
			CompoundFilter< ? super T> compound = (CompoundFilter< ? super T>)filter;
			Filters.merge(logic, compound.f1, list);
			Filters.merge(logic, compound.f2, list);
		}
		else if (filter instanceof MultiCompoundFilter && ((MultiCompoundFilter< ? super T>)filter).logic == logic)
		{
			for (IObjectFilter<? super T> subFilter : ((MultiCompoundFilter< ? super T>)filter).filters)
			{
				Filters.merge(logic, subFilter, list);
			}
		}
		else
		{
			list.add(Filters.<T>flatten((IObjectFilter<T>)filter));
		}
	}

	@SuppressWarnings("unchecked")
	private static int hashAsSet(Collection< ? extends Object> values)
	{
		// Summing element hashes makes the result independent of order and of collection type,
		// matching equalAsSets; for example a list [a, b] and a set {b, a} hash alike.
		int hashCode = 0;
		for (Object v : values)
		{
			hashCode += theUtil.hashCode(v);
		}
		return hashCode;
	}

	@SuppressWarnings("unchecked")
	private static boolean equalAsSets(Collection< ? extends Object> lhs, Collection< ? extends Object> rhs)
	{
		// Two Sets use Set.equals; any other pairing compares sizes and then checks that lhs
		// contains every element of rhs, so order is ignored.
		if (lhs instanceof Set && rhs instanceof Set)
		{
			return lhs.equals(rhs);
		}
		else
		{
			return lhs.size() == rhs.size() && lhs.containsAll(rhs);
		}
	}

	private static <T> boolean setsEqual(T[] lhs, T[] rhs)
	{
		// Order-insensitive array comparison: same length, and every lhs element found in rhs by
		// theUtil.equal through a linear scan, so cost grows with the product of the lengths.
		if (lhs.length != rhs.length)
		{
			return false;
		}

		for (T v : lhs)
		{
			if (!Filters.contains(rhs, v))
			{
				return false;
			}
		}

		return true;
	}

	private static <T> boolean contains(T[] ary, T value)
	{
		for (T v : ary)
		{
			if (theUtil.equal(v, value))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Filter utility class that evaluates a single filter and remembers its result for later queries.
	 *
	 */
	public static class CachedFilter<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		/**
		 * Unbounded memo keyed by the evaluated value through its equals and hashCode; nothing
		 * removes entries, so the base filter must give the same answer for equal values.
		 */
		private final Map<T, Boolean> d_filterCache;
		private final IObjectFilter<T> d_baseFilter;

		protected CachedFilter(IObjectFilter<T> baseFilter)
		{
			d_baseFilter = baseFilter;
			d_filterCache = new HashMap<T, Boolean>();
		}

		@Override
		public boolean shouldFilter(T obj)
		{
			// A null lookup means not yet evaluated, because stored results are never null; the
			// base filter runs once per distinct key.
			Boolean result = d_filterCache.get(obj);
			if (result == null)
			{
				result = d_baseFilter.shouldFilter(obj);
				d_filterCache.put(obj, result);
			}
			return result.booleanValue();
		}

		@Override
		public boolean equals(Object o)
		{
			// Equality and hash depend only on the base filter, so two caches of the same filter
			// are equal even with different cached contents.
			return o instanceof CachedFilter && ((CachedFilter< ? >)o).d_baseFilter.equals(d_baseFilter);
		}

		@Override
		public int hashCode()
		{
			return 0x15623 ^ d_baseFilter.hashCode();
		}
	}

	/** Logic modes for {@link CompoundFilter} and {@link MultiCompoundFilter}. */
	public static enum Logic
	{
		/**
		 * ACCEPT_ANY lets a value pass when at least one member filter accepts it; ACCEPT_ALL
		 * requires every member to accept it.
		 */
		ACCEPT_ANY,
		ACCEPT_ALL
	}

	public static class MultiCompoundFilter<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final IObjectFilter<T>[] filters;
		public final Logic logic;

		/**
		 * Keeps the given array itself, so later changes to it change the filter.
		 */
		public MultiCompoundFilter(IObjectFilter<T>[] filters, Logic logic)
		{
			this.filters = filters;
			this.logic = logic;
		}

		@Override
		public boolean shouldFilter(T obj)
		{
			// ACCEPT_ALL rejects as soon as any member rejects; the default branch, used for
			// ACCEPT_ANY, accepts as soon as any member accepts. With an empty array ACCEPT_ALL
			// accepts everything and ACCEPT_ANY rejects everything.
			switch (logic)
			{
				case ACCEPT_ALL:
				{
					for (IObjectFilter<T> filter : filters)
					{
						if (filter.shouldFilter(obj))
						{
							return true;
						}
					}
					return false;
				}
				default:
				{
					for (IObjectFilter<T> filter : filters)
					{
						if (!filter.shouldFilter(obj))
						{
							return false;
						}
					}
					return true;
				}
			}

		}

		@Override
		public int hashCode()
		{
			// Member hashes are summed so the hash ignores order, matching setsEqual in equals.
			int val = logic.hashCode();

			for (IObjectFilter<T> filter : filters)
			{
				val += filter.hashCode();
			}
			return val ^ 0x92548aa3;
		}

		@Override
		public boolean equals(Object o)
		{
			return o == this ||
				(o instanceof MultiCompoundFilter && ((MultiCompoundFilter< ? >)o).logic == logic &&
				 setsEqual(((MultiCompoundFilter< ? >)o).filters, this.filters));
		}
	}

	/**
	 * Filter utility class that combines two other filters using some logic mode. Combining filters allows logical ANDs and ORs to be
	 * handled in an abstract fashion.
	 *
	 */
	public static class CompoundFilter<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final IObjectFilter< ? super T> f1;
		public final IObjectFilter< ? super T> f2;
		public final Logic logic;

		public CompoundFilter(IObjectFilter< ? super T> f1, IObjectFilter< ? super T> f2)
		{
			this(f1, f2, Logic.ACCEPT_ALL);
		}

		public CompoundFilter(IObjectFilter< ? super T> f1, IObjectFilter< ? super T> f2, Logic logic)
		{
			this.f1 = f1;
			this.f2 = f2;
			this.logic = logic;
		}

		@Override
		public boolean shouldFilter(T obj)
		{
			switch (logic)
			{
				case ACCEPT_ALL:
					// shouldFilter means reject: under ACCEPT_ALL a value is rejected when either
					// side rejects it, and otherwise only when both do; both forms skip f2 once f1
					// decides.
					return f1.shouldFilter(obj) || f2.shouldFilter(obj);
				default:
					return f1.shouldFilter(obj) && f2.shouldFilter(obj);
			}
		}

		@Override
		public int hashCode()
		{
			// Summing f1 and f2 keeps the hash the same when the two are swapped, matching equals,
			// which accepts either pairing.
			return 0x1692362 ^ (logic.hashCode() + f1.hashCode() + f2.hashCode());
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof CompoundFilter &&
				((CompoundFilter< ? >)o).logic == logic &&
				((((CompoundFilter< ? >)o).f1.equals(this.f1) && ((CompoundFilter< ? >)o).f2.equals(this.f2)) ||
				 (((CompoundFilter< ? >)o).f1.equals(this.f2) && ((CompoundFilter< ? >)o).f2.equals(this.f1)));
		}
	}

	/**
	 * Filter utility class that reverses the results of another filter. In other words, it can be used to convert an {@link ExcludeOne} into
	 * an {@link AcceptOnlyOne} etc.
	 *
	 */
	public static class InvertFilter<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final IObjectFilter<T> filter;

		public InvertFilter(IObjectFilter<T> filter)
		{
			this.filter = filter;
		}

		@Override
		public boolean shouldFilter(T obj)
		{
			return !filter.shouldFilter(obj);
		}

		@Override
		public int hashCode()
		{
			return 0x61234f3 ^ filter.hashCode();
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof InvertFilter && ((InvertFilter< ? >)o).filter.equals(this.filter);
		}
	}

	public static class AcceptOnlyMultiple<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final Collection< ? > toInclude;

		public AcceptOnlyMultiple(Collection< ? > toInclude)
		{
			this.toInclude = toInclude;
		}

		@Override
		public boolean shouldFilter(T value)
		{
			// A value passes only if the collection contains it, so lookup cost follows the
			// collection the factory chose, linear for lists and hashed for sets.
			return !toInclude.contains(value);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof AcceptOnlyMultiple && equalAsSets(toInclude, ((AcceptOnlyMultiple< ? >)o).toInclude);
		}

		@Override
		public int hashCode()
		{
			return 0x723498fa ^ hashAsSet(toInclude);
		}
	}

	public static class AcceptOnlyOne<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final Object toInclude;

		public AcceptOnlyOne(Object toInclude)
		{
			this.toInclude = toInclude;
		}

		@Override
		public boolean shouldFilter(T value)
		{
			return !(theUtil.equal(value, toInclude));
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof AcceptOnlyOne && theUtil.equal(toInclude, ((AcceptOnlyOne< ? >)o).toInclude);
		}

		@Override
		public int hashCode()
		{
			return 0xf23fa3 ^ theUtil.hashCode(toInclude);
		}
	}

	/**
	 * Filter utility class that excludes all objects contained in a collection of targets.
	 *
	 */
	public static class ExcludeMultiple<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final Collection< ? > toExclude;

		public ExcludeMultiple(Collection< ? > toExclude)
		{
			this.toExclude = toExclude;
		}

		@Override
		public boolean shouldFilter(T value)
		{
			// Rejects exactly the members of the kept collection; equality is whatever that
			// collection's contains uses.
			return toExclude.contains(value);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof ExcludeMultiple && equalAsSets(toExclude, ((ExcludeMultiple< ? >)o).toExclude);
		}

		@Override
		public int hashCode()
		{
			return 0x72437832 ^ hashAsSet(toExclude);
		}
	}

	public static class ExcludeOne<T> implements IObjectFilter<T>, Serializable
	{
		static final long serialVersionUID = 1L;
		public final Object toExclude;

		public ExcludeOne(Object toExclude)
		{
			this.toExclude = toExclude;
		}

		@Override
		public boolean shouldFilter(T value)
		{
			return theUtil.equal(toExclude, value);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof ExcludeOne && theUtil.equal(toExclude, ((ExcludeOne< ? >)o).toExclude);
		}

		@Override
		public int hashCode()
		{
			return 0x1672349f ^ theUtil.hashCode(toExclude);
		}
	}
}
