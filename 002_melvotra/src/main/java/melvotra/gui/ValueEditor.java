/*
 * A field in which a value is typed while a tool is in use.
 */
package melvotra.gui;

public class ValueEditor
{
    /**
     * Something that takes the values typed in a value editor.
     */
    public interface IListener
    {
    }
}
