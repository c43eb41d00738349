package unnamed

/** What the intro list hands its card events to (IntroFragment). */
interface ProblemSelectionListener
