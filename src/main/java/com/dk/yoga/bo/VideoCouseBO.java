/*
 * Builder-only paged video query with page index and size, sort, is_pay and name.
 */
package com.dk.yoga.bo;

import lombok.Builder;

@Builder
public class VideoCouseBO {
    private int page_index;
    private int page_size;
    private int sort;
    private String is_pay;
    private String name;
}
