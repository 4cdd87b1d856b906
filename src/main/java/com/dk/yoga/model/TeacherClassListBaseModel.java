/*
 * One page of TeacherClassListModel entries with a total kept apart from the list, which may be
 * null.
 */
package com.dk.yoga.model;

import java.util.List;

public class TeacherClassListBaseModel {

    private int total;
    private List<TeacherClassListModel> data;

    public int getTotal() {
        return total;
    }

    public List<TeacherClassListModel> getData() {
        return data;
    }
}
