/*
 * Holds a pair of strings, a column value and a content value, for subclasses to share; the
 * setters store and the getters return them unchanged, null included.
 */
package com.calnelin.roomclip.models.data_classes;

public abstract class AbstractPairData {
    protected String columnData_;
    protected String contentData_;

    public String getColumnData() {
        return this.columnData_;
    }

    public String getContentData() {
        return this.contentData_;
    }

    public void setColumnData(String columnData) {
        this.columnData_ = columnData;
    }

    public void setContentData(String contentData) {
        this.contentData_ = contentData;
    }
}
