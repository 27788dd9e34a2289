package com.fenvetor.watermarkdog.entity;

/**
 * A question and its answer from the water_question config.
 */
public class WaterQuestionInfo {

    /**
     * Field names must equal the config's JSON keys for Gson to fill them.
     */
    private String ask;
    private String qes;

    public String getAsk() {
        return ask;
    }

    public String getQes() {
        return qes;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setQes(String qes) {
        this.qes = qes;
    }
}
