/*
 * Holds a permission string and the time it was refused. Only refusedTime can change after
 * building.
 */
package com.dk.yoga.bo;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
public class RefusedPermissonsBO {
    private String permissons;
    @Setter
    private long refusedTime;
}
