/*
 * Three states a dialog can be in: default, satisfied, dissatisfied.
 */
package info.allara.telegrambot.common;

public enum DialogState {
    defaultState,
    satisfied,
    dissatisfied
}
