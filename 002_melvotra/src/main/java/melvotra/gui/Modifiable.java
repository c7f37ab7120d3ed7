/*
 * Something that tracks whether it has been modified.
 */
package melvotra.gui;

public interface Modifiable
{
	boolean isModified();

	void setModified(boolean modified);
}
