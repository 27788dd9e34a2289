/*
 * Pairs a toolName string with an int toolResId.
 */
package com.fenvetor.watermarkdog.entity;

public class HomeToolInfo {
    private String toolName;
    private int toolResId;

    /**
     * The no-arg constructor leaves toolName null and toolResId 0, for callers that fill the
     * fields through setters.
     */
    public HomeToolInfo() {
    }

    public HomeToolInfo(String toolName, int toolResId) {
        this.toolName = toolName;
        this.toolResId = toolResId;
    }

    public String getToolName() {
        return toolName;
    }

    public int getToolResId() {
        return toolResId;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolResId(int toolResId) {
        this.toolResId = toolResId;
    }
}
