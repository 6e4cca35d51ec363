package com.brinetra.apollo.widget.photoview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinetra.apollo.bean.Message;
import com.bumptech.glide.Glide;

/**
 * One page of the photo pager: the image at its path (a local file or a URL), fitted to the screen;
 * a tap closes the pager.
 */
public class ViewPagerFragment extends Fragment {

    public String imagePath;

    /** The chat message the image belongs to, when the pager was opened from a chat. */
    public Message message;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> requireActivity().finish());
        Glide.with(this).load(imagePath).into(imageView);
        return imageView;
    }
}
