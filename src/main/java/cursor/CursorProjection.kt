package cursor

/*
 * The column projection a ProjectedCursor was made with.
 */
interface CursorProjection
