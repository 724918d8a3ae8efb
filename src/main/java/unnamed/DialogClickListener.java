/*
 * Generic click listener that receives the dialog whose button was pressed.
 */
package unnamed;

/**
 * A button of a Java-screen dialog was clicked; the dialog is handed back to the listener.
 */
public interface DialogClickListener<T> {
    void onClick(T dialog);
}
