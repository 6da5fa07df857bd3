/*
 * Shows a dialog with a guidance image, title and detail text through a data-binding layout. Each
 * setter stores its value and calls refresh, which pushes all three into the binding only while
 * the binding exists. Values set before the dialog is built are applied when onCreateDialog
 * inflates the layout. The three values survive recreation by being written to the saved-state
 * bundle and read back at the start of onCreateDialog.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.databinding.PhotoDetailSimpleGuidanceViewBinding;

public class SimpleGuidanceDialogFragment extends DialogFragment {
    private PhotoDetailSimpleGuidanceViewBinding binding;
    private String detail = "";
    /**
     * 0 means no image; refresh then binds a null drawable.
     */
    private int image = 0;
    private String title = "";

    public SimpleGuidanceDialogFragment() {
        // An empty arguments bundle is attached from the start, so getArguments is non-null for
        // this fragment.
        setArguments(new Bundle());
    }

    private void loadInstanceState(Bundle bundle) {
        // Null on first creation, so the values already set through the setters are kept.
        if (bundle == null) {
            return;
        }
        this.image = bundle.getInt("image");
        this.title = bundle.getString("title", "");
        this.detail = bundle.getString("detail", "");
    }

    private void refresh() {
        PhotoDetailSimpleGuidanceViewBinding binding = this.binding;
        // Before onCreateDialog or after onDestroyView there is no binding, so the setters only
        // store the value until the next refresh.
        if (binding != null) {
            binding.setImage(this.image != 0 ? getResources().getDrawable(this.image) : null);
            binding.setTitle(this.title);
            binding.setDetail(this.detail);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        loadInstanceState(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), R.style.AppDialogR10Theme);
        FrameLayout root = new FrameLayout(getContext());
        // attachToRoot is true, so the inflated layout is added to root, which becomes the
        // dialog's content.
        this.binding = (PhotoDetailSimpleGuidanceViewBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.photo_detail_simple_guidance_view, root, true);
        dialog.setContentView(root);
        refresh();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so later setter calls do not write into a destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match the ones read in loadInstanceState.
        bundle.putInt("image", this.image);
        bundle.putString("title", this.title);
        bundle.putString("detail", this.detail);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        refresh();
    }

    public void setImage(int image) {
        this.image = image;
        refresh();
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }
}
