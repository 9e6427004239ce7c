package velsato.ui.xui.demo;

import velsato.io.Keyboard;

/**
 * The input manager will listen on the keyboard and dispatch key events.
 */
public final class KeyboardManager extends WorkerThread {
	private Keyboard keyboard;
    private TaskGroup screen;

    public KeyboardManager(TaskGroup screen) {
        this.screen=screen;
        
        keyboard = new Keyboard();
    }

    public final void run() {
   
        while (true) {
            // wait for input
            char c = keyboard.read();
            // Reads that return '\0' are skipped.
            if ('\0' != c) {
                onKey(c);  
            }
        }
    }

    /**
     * Wakes up the thread waiting for the dispatch of the current key event.
     */
    public final synchronized void wakeUp() {
        notifyAll(); 
    }

    private synchronized void onKey(char c) {
        int key;
        // map the joystick direction to a key code
        switch (c) {
            case 'L': key=2; break;
            case 'R': key=4; break;
            case 'U': key=1; break;
            case 'D': key=3; break;
            case 'S': key=5; break;           
            // Unmapped characters produce 65535.
            default: key=65535;
        }
        
        screen.refresh();     
        KeyEventInfo info = new KeyEventInfo(100, key, '\uffff');
        // When the dispatch is accepted, this thread blocks until wakeUp() calls notifyAll, so only
        // one key event is in flight at a time. Both methods lock this instance, and wait releases
        // that lock so wakeUp can enter.
        if (DispatchThread.dispatch(info, this)) {
            try {
				wait();
            } catch (InterruptedException e) {}
        }            
    }

    /**
     * Returns the name of this instance.
     */
    public final String toString() {
        return "JoystickManager";
    }
}
