package chat.bithouse.kachi.biz.base.task;

/**
 * Called on the main thread for each tick of a task, with the task's TaskToken. Declared in Java
 * so implementations may take the token as nullable or not.
 */
public interface ICompleteEvent<T> {
    void onComplete(T result);
}
