package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sl.qcpdj.R;

/**
 * One page of the photo preview: shows the picture at a local path or an http address.
 */
public class PictureSlideFragment extends Fragment {

    private static final String ARG_PATH = "path";

    public static Fragment newInstance(String path) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_slide, container, false);
        ImageView imageView = view.findViewById(R.id.iv_picture_slide);
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        // A retaken photo keeps its path, so the cache is skipped to show the new picture.
        Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        return view;
    }
}
