/*
 * Bundles a key, a Bitmap and title and content strings; instances are built through Lombok's
 * generated builder and read through its generated getters.
 */
package com.dk.yoga.model;

import android.graphics.Bitmap;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ShareModel {
    private String key;
    private Bitmap img;
    private String title;
    private String content;
}
