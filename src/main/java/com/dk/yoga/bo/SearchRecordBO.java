/*
 * Search keyword with an int type. Only keyWord has a getter.
 */
package com.dk.yoga.bo;

import lombok.Builder;
import lombok.Getter;

@Builder
public class SearchRecordBO {
    @Getter
    private String keyWord;
    private int type;
}
