package analytics

/*
 * A second analytics service handed to reporters; nothing is sent through it here.
 */
interface Analytics
