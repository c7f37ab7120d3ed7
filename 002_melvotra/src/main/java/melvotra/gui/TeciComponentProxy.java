/*
 * Stores the enabled flag, enabling filter and modified flag for one ITeciComponent, so that the
 * component can delegate its interface methods here. Setters ignore unchanged values and otherwise
 * call the component's updateEnabled.
 */
package melvotra.gui;

import melvotra.util.Filters;
import melvotra.util.IObjectFilter;

/**
 * Holds the enabled state, enabling filter and modified flag for an ITeciComponent.
 */
public class TeciComponentProxy {
    public final ITeciComponent d_component;
    private IObjectFilter<ITeciComponent> d_filter;
    private boolean d_enabled;
    private boolean d_modified;
    
    public TeciComponentProxy(ITeciComponent component) {
        // With assertions enabled, a null component fails here, because instanceof is false for
        // null.
        assert( component instanceof ITeciComponent );
        d_component = component;
        d_filter = Filters.acceptAll();
        d_enabled = true;
        d_modified = false;
    }
    
    public boolean isModified() {
        return d_modified;
    }
    public void setModified( boolean modified ) {
        d_modified = modified;
    }
    
    /** See ITeciComponent::setEnabled */
    public void setEnabled(boolean enabled) 
    {
        // Setting the same value again returns without a callback, so repeated calls don't trigger
        // updates.
        if (enabled == d_enabled)
            return;
        
        d_enabled = enabled;
        
        updateEnabled();
    }
    
    /** See ITeciComponent::isEnabledSet */
    public boolean isEnabledSet() {
        return d_enabled;
    }
    
    /** See ITeciComponent::isEnabled */
    public boolean isEnabled() 
    {
        // Flag true with a rejecting filter gives false.
        return d_enabled && !d_filter.shouldFilter(d_component);
    }
    
    /** See ITeciComponent::setEnabledFilter */
    public void setEnabledFilter(IObjectFilter<ITeciComponent> filter) 
    {
        // Compares by reference, so passing the current filter object does nothing, while an equal
        // but distinct filter still triggers an update.
        if (filter == d_filter)
            return;
        d_filter = filter;  
        updateEnabled();
    }
    public IObjectFilter<ITeciComponent> getEnabledFilter() 
    {
        return d_filter;
    }
    
    /** See ITeciComponent::updateEnabled */
    public void updateEnabled() 
    {
        // Hands control back to the owning component so it can re-read isEnabled; the proxy keeps
        // no derived enabled value.
        d_component.updateEnabled();
    }
}
