/*
 * Keeps only the key code; the id and character passed to the constructor are discarded.
 */
package velsato.ui.xui.demo;

public final class KeyEventInfo {
     public int keyCode;  
    public KeyEventInfo(int Id, int keyValue, char keyChar) {
        keyCode = keyValue;
    }

    public final String toString() {
        return "KeyEvent";
    }
}
