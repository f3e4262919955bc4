package sorting;

/**
 * Stand-in for the file picker library's sort order (droidninja FilePicker's SortingTypes, under the name the
 * code imports; no registry serves it under this name): how the picker lists the files.
 */
public enum SortType {
    NAME, NONE
}
