/*
 * Shows the stored downloads in a vertical list. onCreateView inflates the layout, opens a
 * ProgressRepository and attaches a DownloadingAdapter. onViewCreated then observes the
 * repository's downloads LiveData through a DownloadObserver tied to the view's lifecycle. The
 * scope, adapter, repository and binding stay reachable from outside for the observer and for
 * tasks such as FallbackDownloadTask, which launches work into this scope.
 */
package com.fastvideodownloader.free.video.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DownloadObserver;

import com.fastvideodownloader.free.video.downloader.R;

import downloadlist.DownloadingAdapter;

import downloads.ProgressRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The downloads screen: one row per stored download, or the empty view.
 */
public class DownloadingFragment extends Fragment {
    public final String tag = "DownloadingFragment";
    /**
     * MainScope, so jobs launched into it run on the main thread unless they are given another
     * dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public DownloadingAdapter adapter;
    private ProgressRepository repository;
    private Binding binding;

    public static final class Binding {
        public final RecyclerView list;
        public final View emptyView;

        Binding(View root) {
            list = root.findViewById(R.id.downloads_list);
            emptyView = root.findViewById(R.id.empty_view);
        }
    }

    /**
     * Null until onCreateView has run.
     */
    public ProgressRepository getRepository() {
        return repository;
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_downloading, container, false);
        binding = new Binding(root);
        // A new repository is made each time the view is created.
        repository = new ProgressRepository(requireContext());
        adapter = new DownloadingAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreateView has already set repository by now. Tying the observer to the view lifecycle
        // stops updates when the view is destroyed, and each new view adds a fresh observer.
        repository.downloads.observe(getViewLifecycleOwner(), new DownloadObserver(this, 0));
    }
}
