/*
 * Builder-only query holding a page index, store, user and name strings, a query_type and a
 * query_all flag.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class TeacherClassRequestBO {
    private int page_index;
    private String store_uuid;
    private String user_uuid;
    private String name;
    private String query_type;
    private boolean query_all;
}
