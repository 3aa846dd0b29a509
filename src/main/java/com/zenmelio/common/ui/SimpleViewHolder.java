/*
 * Concrete RecyclerView holder that only wraps the given item view.
 */
package com.zenmelio.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
    }
}
