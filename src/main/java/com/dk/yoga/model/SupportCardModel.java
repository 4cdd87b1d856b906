/*
 * Card option assembled through Lombok's generated builder(), with one getter per field (for
 * end_Time, getEnd_Time) and no setters.
 */
package com.dk.yoga.model;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class SupportCardModel {

    private String card_name;
    private String card_no;
    private int card_type;
    private String fee;
    private String residue_amount;
    private String user_card_uuid;
    private String uuid;
    private String end_Time;
    private String store_card_uuid;

}
