package com.brinetra.apollo.widget.photoview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.Message;
import com.wechatgj.app.R;

/**
 * One page of the photo viewer: the image at a path or url, zoomed by pinching and back to fit by
 * a tap; a tap when not zoomed closes the viewer.
 */
public class ViewPagerFragment extends Fragment {

    public String imagePath;
    public Message message;
    public ImageView imageView;
    public float scale = 1f;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && imagePath == null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        View view = inflater.inflate(R.layout.media_fragment_photo, container, false);
        imageView = view.findViewById(R.id.iv_photo);
        GlideApp.with(this).load(imagePath).into(imageView);
        ScaleGestureDetector detector = new ScaleGestureDetector(requireContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                        return true;
                    }
                });
        imageView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP && !detector.isInProgress()
                    && event.getEventTime() - event.getDownTime() < 300) {
                if (scale > 1f) {
                    scale = 1f;
                    imageView.setScaleX(1f);
                    imageView.setScaleY(1f);
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            return true;
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }
}
