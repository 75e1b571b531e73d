/*
 * Inflates fragment_convert_audio without attaching it to a parent. It keeps the root, the pick
 * button and the output text view for the audio converter fragment to use.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fastvideodownloader.free.video.downloader.R;

/**
 * View binding of fragment_convert_audio.
 */
public final class FragmentConvertAudioBinding {
    public final View root;
    public final Button pickButton;
    public final TextView outputText;

    /**
     * Instances come only from inflate, so each view is looked up once per inflated root.
     */
    private FragmentConvertAudioBinding(View root) {
        this.root = root;
        pickButton = root.findViewById(R.id.pick_button);
        outputText = root.findViewById(R.id.output_text);
    }

    public static FragmentConvertAudioBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the fragment returns root from onCreateView and the
        // fragment manager attaches it.
        return new FragmentConvertAudioBinding(inflater.inflate(R.layout.fragment_convert_audio, parent, false));
    }
}
