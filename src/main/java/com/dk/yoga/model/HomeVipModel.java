/*
 * Pairs a total with a list of VipCardModel entries. total is stored as given and not computed
 * from the list, so the two can differ.
 */
package com.dk.yoga.model;

import java.util.List;

public class HomeVipModel {

    /**
     * total : 1
     * data : [{"uuid":"163371f9-3825-4ade-9302-71445ba4634e","card_name":"80元5次私教","price":"80.00","need_purchase_course":0,"course_type_name":"","card_type_name":"","card_type":""}]
     */

    private int total;
    private List<VipCardModel> data;


    public int getTotal() {
        return total;
    }

    public List<VipCardModel> getData() {
        return data;
    }
}
