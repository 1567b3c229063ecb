package filewalk

/** The BufferedIterator states the walk sets (see app.state.StateOrdinals for the numbering). */
object State {
    const val Ready = 1
    const val Done = 3
}
