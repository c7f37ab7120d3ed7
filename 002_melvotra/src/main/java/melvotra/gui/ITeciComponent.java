/*
 * Declares components whose effective enabled state combines a stored flag with a per-component
 * filter: isEnabled is true only when the flag is set and the filter does not reject the
 * component. updateEnabled is the hook through which a change to either input refreshes the
 * component and its sub-components. TeciComponentProxy can hold this state for an implementer.
 */
package melvotra.gui;

import melvotra.util.IObjectFilter;

/**
 * Common interface for gui components that support an enabled state combined
 * with an enabling filter.
 * 
 * The effective enabled state is the user specified boolean value AND-ed with
 * the result of the filter.
 */
public interface ITeciComponent extends Modifiable 
{
    /**
     * Sets the requested enabled state of the component; the effective state
     * also depends on the filter, see isEnabled().
     * The method isEnabledSet returns the state specified by this method, isEnabled takes into account
     * the filter as well.
     */
    void setEnabled(boolean enabled);
    
    /**
     * Return enabled state without considering enable-filter.
     * 
     * @return the requested enabled state (does not take into account filter).
     */
    boolean isEnabledSet();
    
    /**
     * Return enabled state, taking into account both state and filter.
     * @return !filter.shouldFilter(this) && isEnabledSet();
     */
    boolean isEnabled();
    
    /**
     * Specify an enabling filter for this specific component.
     * isEnabled will return !filter.shouldFilter(this) && isEnabledSet()
     */
    void setEnabledFilter(IObjectFilter<ITeciComponent> filter);
    /**
     * Returns the filter last given to setEnabledFilter; in TeciComponentProxy it starts as
     * Filters.acceptAll().
     */
    IObjectFilter<ITeciComponent> getEnabledFilter();
    
    /**
     * Calls same method on sub-components and/or performs other cached state updates.
     */
    void updateEnabled();

}
