/*
 * Holds one inbox message in private fields with getter and setter pairs. The class is marked for
 * Parceler's BEAN serialization, which moves state through those accessor pairs rather than
 * through the fields directly. A field therefore needs both a getter and a setter to travel in a
 * parcel. The two Date fields record when the message was created and when it was read.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/**
 * An inbox message: title, text, image, kind, optional survey, and when it was created and read.
 */
@Parcel(Parcel.Serialization.BEAN)
public class NewsItem {
    /**
     * Object references rather than primitives, so either Date may be null if it was never set.
     */
    private Date createdAt;
    private String userSurveyId;
    private String kind;
    private String imageUrl;
    /**
     * An int, unlike the long ids used by the other models here.
     */
    private int newsItemId;
    private String message;
    private Date readAt;
    private String title;

    /**
     * BEAN serialization builds the object through this no-argument constructor and then calls the
     * setters.
     */
    public NewsItem() {
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserSurveyId() {
        return userSurveyId;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNewsItemId() {
        return newsItemId;
    }

    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
