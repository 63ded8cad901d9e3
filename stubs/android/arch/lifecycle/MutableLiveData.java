package android.arch.lifecycle;

/**
 * Stand-in for the Android architecture components' MutableLiveData, which no registry here serves:
 * a holder of the latest value, without observers.
 */
public class MutableLiveData<T> {
    private T value;

    public T getValue() {
        return value;
    }

    /**
     * Unlike LiveData, no main-thread check and no observers notified.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
