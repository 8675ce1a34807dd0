/*
 * Album id with a getter and no setter; it stays 0 until filled.
 */
package com.common.base.model;

public class AlbumModel {

    private int albumId;

    public int getAlbumId() {
        return albumId;
    }
}
