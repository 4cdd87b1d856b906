/*
 * Confirm and cancel callbacks; both default to no-ops, so an implementer overrides only the ones
 * it needs.
 */
package com.dk.yoga.view.dialog;

public interface DialogInterface {

    default void confirm(){}
    default void cancle(){}
}
