package up.asdf.qwer;

/* EmptyMarker — empty marker interface */
public interface EmptyMarker {}
