package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fastvideodownloader.free.video.downloader.R;

/**
 * View binding of fragment_convert_audio; B is the pick button.
 */
public final class u_2 {
    public final View root;
    public final Button B;
    public final TextView outputText;

    private u_2(View root) {
        this.root = root;
        B = root.findViewById(R.id.pick_button);
        outputText = root.findViewById(R.id.output_text);
    }

    public static u_2 inflate(LayoutInflater inflater, ViewGroup parent) {
        return new u_2(inflater.inflate(R.layout.fragment_convert_audio, parent, false));
    }
}
