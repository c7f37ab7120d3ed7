/*
 * A panel that edits one object: init loads it, preview applies the entered values without
 * making them part of the model, and commit applies them for good.
 */
package melvotra.gui;

public interface IEditor<T>
{
    void init(T dataObj);

    T preview(T dataObj);

    T commit(T dataObj);

    guiPanel getEditorPanel();
}
