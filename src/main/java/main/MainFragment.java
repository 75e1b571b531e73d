/*
 * The main screen fragment: it inflates fragment_main and shows the view model's shownMessage in
 * its message text. It also watches the shared message stream through a DownloadObserver. Both
 * observations are bound to the view lifecycle, so they stop when the view is destroyed.
 */
package main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.download.ui.DownloadObserver;

import com.fastvideodownloader.free.video.downloader.R;

/**
 * The main screen: shows the latest message from the downloads.
 */
public class MainFragment extends Fragment {
    public MainViewModel getViewModel() {
        // ViewModelProvider returns the same view model for this fragment on every call, so
        // repeated calls share its state.
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView message = view.findViewById(R.id.message);
        getViewModel().shownMessage.observe(getViewLifecycleOwner(), message::setText);
        // messages is static LiveData, so a message posted before the view exists is delivered
        // once observation starts.
        MainViewModel.messages.observe(getViewLifecycleOwner(), new DownloadObserver(this, 3));
    }
}
