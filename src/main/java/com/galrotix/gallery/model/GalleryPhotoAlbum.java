package com.galrotix.gallery.model;

/**
 * One image bucket (album): its id, name, the date taken and path of its cover image.
 */
public class GalleryPhotoAlbum {
    private long bucketId;
    private String bucketName;
    private String dateTaken;
    private String data;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
