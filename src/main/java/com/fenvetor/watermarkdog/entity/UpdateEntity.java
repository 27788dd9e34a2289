package com.fenvetor.watermarkdog.entity;

/**
 * A new app version to offer; versionName, url and force are public fields read directly by
 * name, while title and message go through getters.
 */
public class UpdateEntity {
    /**
     * Public fields are read directly, so renaming them breaks both the JSON mapping and every
     * reader.
     */
    public String versionName;
    public String url;
    /**
     * When true the update cannot be skipped or cancelled.
     */
    public boolean force;

    private String message;
    private String title;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
