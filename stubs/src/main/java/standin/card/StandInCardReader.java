// Stand-in for a PC/SC card reader (a device) with one terminal that always holds one
// StandInCard. See README.md.
package standin.card;

import java.security.Provider;
import java.util.List;

import javax.smartcardio.Card;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.TerminalFactorySpi;

/**
 * A security provider offering TerminalFactory type PC/SC. The card is made once, when this class
 * is loaded, and stays for as long as the JVM runs.
 */
public class StandInCardReader extends Provider {
    private static final long serialVersionUID = 1L;

    private static final Terminal TERMINAL = new Terminal();

    public StandInCardReader() {
        super("StandInCardReader", "1.0", "stand-in PC/SC reader holding one card");
        put("TerminalFactory.PC/SC", Factory.class.getName());
    }

    public static class Factory extends TerminalFactorySpi {
        public Factory(Object params) {
        }

        @Override
        protected CardTerminals engineTerminals() {
            return new CardTerminals() {
                @Override
                public List<CardTerminal> list(State state) {
                    // the card is never removed, so it counts as inserted and present
                    return state == State.CARD_ABSENT || state == State.CARD_REMOVAL ? List.of() : List.of(TERMINAL);
                }

                @Override
                public boolean waitForChange(long timeout) {
                    // Returns false at once. The javax.smartcardio waitForChange blocks until a
                    // card is inserted or removed or the timeout passes, so a caller looping on
                    // this one does not wait.
                    return false;
                }
            };
        }
    }

    private static class Terminal extends CardTerminal {
        private final Card card;

        Terminal() {
            try {
                card = new StandInCard();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getName() {
            return "Stand-in reader 0";
        }

        @Override
        public Card connect(String protocol) throws CardException {
            return card;
        }

        @Override
        public boolean isCardPresent() {
            return true;
        }

        @Override
        public boolean waitForCardPresent(long timeout) {
            return true;
        }

        @Override
        public boolean waitForCardAbsent(long timeout) {
            return false;
        }
    }
}
