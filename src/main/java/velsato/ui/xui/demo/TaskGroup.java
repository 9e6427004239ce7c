package velsato.ui.xui.demo;

import java.util.Vector;

import velsato.graphics.XGraphics;

/**
 * A Group of task. A group synchronizes access to its
 * worker threads. The <code>startAll()</code> and <code>wakeAll</code>
 * methods can be used to control the threads using a single lock.
 *
 */
public abstract class TaskGroup {
    /**
     * Tasks are kept in insertion order. All access goes through methods synchronized on this
     * group, so adding cannot interleave with a start or stop loop.
     */
    private Vector tasks;

    protected TaskGroup() {
        this.tasks = new Vector();
    }

    /**
     * Returns the graphics object used for update (must be implemented 
     * by the application)
     * @return the graphics object for the task
     */
    public abstract XGraphics getGraphics();

    /**
     * Refresh handler (must be implemented by the application)
     */
    public abstract void refresh();

    /**
     * Adds a thread task to the group.
     * 
     * @param task the task to add
     */
    public final synchronized void addTask(WorkerThread task) {
        this.tasks.add(task);
    }

    /**
     * Starts all tasks in the group.
     */
    public final synchronized void startAll() {
        // The size is read once; addTask cannot change it during the loop because it needs the
        // same lock.
        int size = this.tasks.size();
        for (int i = 0; i < size; i++) {
            WorkerThread task = (WorkerThread) this.tasks.get(i);
            task.start();
        }
    }

    /**
     * Stops all tasks in the group
     */
    public final synchronized void wakeAll() {
        int size = this.tasks.size();
        for (int i = 0; i < size; i++) {
            WorkerThread task = (WorkerThread) this.tasks.get(i);
            task.wakeUp();
        }
    }

    /**
     * Always returns a new BuzzerScreen; no instance is shared.
     */
    public static TaskGroup create() {
        return new BuzzerScreen();
    }
}
