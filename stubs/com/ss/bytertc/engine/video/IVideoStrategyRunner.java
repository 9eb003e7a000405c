// Stand-in for the RTC SDK video strategy runner (a type only here).
package com.ss.bytertc.engine.video;

public interface IVideoStrategyRunner {
}
