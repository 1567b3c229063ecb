package app.dailysummary;

import java.util.List;

import app.model.SessionRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What runs once the day's sport sessions are loaded (LoadedTotalsCallback hands them on to it). */
public interface SessionsLoadedAction extends Function1<List<SessionRecord>, Unit> {
}
