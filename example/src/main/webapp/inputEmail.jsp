<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>E-mail input (JSP)</title></head>
  <body>
    <h1>E-mail input (JSP)</h1>
    <h:form id="form">
      <li:inputEmail id="email" value="#{exampleBean.email}">
        <li:inputEmailClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:inputEmail>
      <p>Value: <h:outputText id="current" value="#{exampleBean.email}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
