// Stand-in for the pusher SDK word-muting parameters (a type only here).
package com.ss.pusher.core.params;

public class ASRWordMuting {
}
