/*
 * Gives each view model one message stream: subclasses post Integer message events through the
 * mutable getter, and screens observe the read-only LiveData view of the same object.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    private final MutableLiveData<Event<Integer>> messageEvent = new MutableLiveData<>();

    protected final MutableLiveData<Event<Integer>> getMutableMessage() {
        return messageEvent;
    }

    public final LiveData<Event<Integer>> getMessage() {
        return messageEvent;
    }

    public void onInit() {
    }

}
