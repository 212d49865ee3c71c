// Registers the stand-in card reader when a web app starts. See README.md.
package standin.card;

import java.security.Security;
import java.util.Set;

import javax.servlet.ServletContainerInitializer;
import javax.servlet.ServletContext;

public class StandInCardReaderInitializer implements ServletContainerInitializer {

    @Override
    public void onStartup(Set<Class<?>> classes, ServletContext context) {
        if (Security.getProvider("StandInCardReader") == null) {
            Security.addProvider(new StandInCardReader());
        }
    }
}
