package com.MinoNor.CBphotoeditor.Dialog;

/**
 * CreationActivity keeps one of these but shows no alert through it yet.
 */
public class AlertDialogManager {
}
