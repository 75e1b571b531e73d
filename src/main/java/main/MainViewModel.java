package main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The main screen's state: messages posted to `messages` reach the screen through handleMessage.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Static, so it outlives every screen and keeps the last message.
     */
    public static final MutableLiveData<String> messages = new MutableLiveData<>();
    public final MutableLiveData<String> shownMessage = new MutableLiveData<>();

    public void handleMessage(String message) {
        // setValue only works on the main thread; other threads must use postValue.
        shownMessage.setValue(message);
    }
}
